// Stand-in for the server's extension API: the server supplies the real one.
package com.compositesw.extension;

import java.sql.SQLException;

public interface CustomProcedure {

	void initialize(ExecutionEnvironment qenv);

	ParameterInfo[] getParameterInfo();

	void invoke(Object[] inputValues) throws CustomProcedureException, SQLException;

	int getNumAffectedRows();

	Object[] getOutputValues();

	void close() throws SQLException;

	String getName();

	String getDescription();

	boolean canCommit();

	void commit();

	void rollback();

	boolean canCompensate();

	void compensate(ExecutionEnvironment qenv);

}
