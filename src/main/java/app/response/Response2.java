/*
 * A mutable response holder whose code starts at -1 until it is set, and whose data starts at
 * null.
 */
package app.response;

public class Response2<T> {
    public long code = -1L;
    public T data;
}
