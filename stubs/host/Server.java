// Stand-in for the server that loads the procedures: it does the server's part for one call.
// Usage: Server <procedure class> [input values...]
package host;

import com.compositesw.extension.CustomProcedure;
import com.compositesw.extension.ParameterInfo;

import java.util.ArrayList;
import java.util.List;

public class Server {

	public static void main(String[] args) throws Exception {
		CustomProcedure proc = (CustomProcedure) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		proc.initialize(null);

		List<String> outs = new ArrayList<String>();
		int in = 0;
		for (ParameterInfo info : proc.getParameterInfo()) {
			if (info.getDirection() == 1) {
				in++;
			} else if (info.getDirection() == 4) {
				outs.add(info.getName());
			}
		}

		Object[] inputValues = new Object[in];
		for (int i = 0; i < in && i + 1 < args.length; i++) {
			inputValues[i] = args[i + 1];
		}
		proc.invoke(inputValues);
		Object[] outputValues = proc.getOutputValues();
		proc.close();

		System.out.println(proc.getName());
		for (int i = 0; i < outs.size(); i++) {
			System.out.println(outs.get(i) + " = " + outputValues[i]);
		}
	}

}
