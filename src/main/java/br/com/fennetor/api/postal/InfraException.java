/*
 * Unchecked exception with only the implicit constructor, so no message or cause.
 */
package br.com.fennetor.api.postal;

public class InfraException extends RuntimeException {
}
