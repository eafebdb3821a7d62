/*
 * Unchecked exception for an invalid SRO, so callers need not declare it.
 */
package br.com.fennetor.api.postal;

public class SROInvalidoException extends RuntimeException {
   
    public SROInvalidoException(String message) {
        // getMessage returns the given text after this fixed prefix.
        super("SRO Invalido: " + message);
    }
}
