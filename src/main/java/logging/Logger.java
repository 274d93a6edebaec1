/*
 * Declares a logging API in which trace, debug, info, warn and error each come in ten overloads.
 * These take a plain message, one argument, two arguments, varargs or a Throwable, each form also
 * available with a leading Marker. Each level also has an isEnabled query with and without a
 * Marker, and getName returns the logger's name.
 */
package logging;

public interface Logger {
    public static final String ROOT_LOGGER_NAME = "ROOT";
    public void trace(String msg, Object arg);

    public void trace(Marker marker, String msg, Object arg);

    /**
     * Passing a Throwable as the second argument selects this overload over trace(String, Object),
     * because Java picks the most specific applicable signature.
     */
    public void trace(String msg, Throwable t);

    public void trace(String msg);

    public void debug(String msg);

    public boolean isTraceEnabled(Marker marker);

    public boolean isDebugEnabled(Marker marker);

    public void debug(Marker marker, String msg, Object arg);

    public boolean isInfoEnabled(Marker marker);

    public void trace(Marker marker, String msg, Object arg1, Object arg2);

    public boolean isTraceEnabled();

    public boolean isDebugEnabled();

    public void debug(Marker marker, String msg, Object arg1, Object arg2);

    public void trace(Marker marker, String msg);

    public void info(Marker marker, String msg, Object arg1, Object arg2);

    public void trace(Marker marker, String msg, Throwable t);

    public boolean isWarnEnabled(Marker marker);

    public void info(Marker marker, String msg, Object arg);

    public void warn(Marker marker, String msg, Object arg);

    public boolean isInfoEnabled();

    public void debug(Marker marker, String msg);

    /**
     * Reached for three or more arguments; with one or two, the fixed-arity overloads are chosen,
     * because Java considers varargs overloads only when no fixed-arity one applies.
     */
    public void trace(String msg, Object ... arguments);

    public void error(Marker marker, String msg, Object arg);

    public void trace(String msg, Object arg1, Object arg2);

    public void info(Marker marker, String msg);

    public void info(String msg);

    public void trace(Marker marker, String msg, Object ... arguments);

    public void debug(String msg, Object arg1, Object arg2);

    public boolean isWarnEnabled();

    public void error(String msg, Object arg);

    public void debug(String msg, Object ... arguments);

    public void info(String msg, Object arg1, Object arg2);

    public void debug(Marker marker, String msg, Throwable t);

    public void error(String msg, Object ... arguments);

    public void debug(Marker marker, String msg, Object ... arguments);

    public void warn(String msg);

    public void warn(Marker marker, String msg, Object arg1, Object arg2);

    public void warn(Marker marker, String msg);

    public String getName();

    public void debug(String msg, Throwable t);

    public void info(Marker marker, String msg, Object ... arguments);

    public void info(String msg, Throwable t);

    public void info(String msg, Object ... arguments);

    public void warn(String msg, Throwable t);

    public void error(String msg);

    public void warn(Marker marker, String msg, Object ... arguments);

    public void error(Marker marker, String msg, Object arg1, Object arg2);

    public void warn(String msg, Object arg1, Object arg2);

    public void error(Marker marker, String msg);

    public void error(Marker marker, String msg, Object ... arguments);

    public void info(Marker marker, String msg, Throwable t);

    public void debug(String msg, Object arg);

    public void info(String msg, Object arg);

    public void warn(Marker marker, String msg, Throwable t);

    public void error(String msg, Throwable t);

    public boolean isErrorEnabled();

    public boolean isErrorEnabled(Marker marker);

    public void warn(String msg, Object ... arguments);

    public void error(String msg, Object arg1, Object arg2);

    public void error(Marker marker, String msg, Throwable t);

    public void warn(String msg, Object arg);
}
