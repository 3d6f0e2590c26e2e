/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package app.me.dialog;

public class EmptyStub {
}
