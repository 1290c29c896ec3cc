// Stand-in for the server's extension API: the server supplies the real one.
package com.compositesw.extension;

public class CustomProcedureException extends Exception {
}
