/*
 * Generic interface declaring no methods, usable only as a type marker.
 */
package event;

public interface Tag<T> {

}
