/*
 * Offers begin and end section hooks whose bodies are empty, so a call costs only the call itself
 * and its arguments are never formatted or inspected.
 */
package app.trace;

/**
 * Tracing hooks; every method here is a no-op.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class Trace {

    public static void beginSection(String sectionName) {

    }

    // Fixed-arity overloads take one to three arguments without the array a varargs call would
    // allocate.
    public static void beginSectionFormat(String format,
                                          Object arg1) {

    }

    public static void beginSectionFormat(String format,
                                          Object arg1,
                                          Object arg2) {

    }

    public static void beginSectionFormat(String format,
                                          Object arg1,
                                          Object arg2,
                                          Object arg3) {

    }

    public static void endSection() {

    }

}
