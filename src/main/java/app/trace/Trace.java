package app.trace;

/**
 * Tracing hooks; every method here is a no-op.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class Trace {

    // Every method here has an empty body, so calling it records nothing and costs only the call.
    public static void beginSection(String sectionName) {

    }

    // Fixed-arity overloads keep calls from allocating a varargs array.
    public static void beginSectionFormat(String s,
                                          Object o) {

    }

    public static void beginSectionFormat(String s,
                                          Object o,
                                          Object o1) {

    }

    public static void beginSectionFormat(String s,
                                          Object o,
                                          Object o1,
                                          Object o2) {

    }

    public static void endSection() {

    }

}
