/*
 * Unchecked exception, so callers of criarListaDescartarInvalidos need not declare or catch it.
 */
package br.com.fennetor.api.postal;

public class NenhumSroValidoException extends RuntimeException {
    public NenhumSroValidoException() {
        super();
    }

    public NenhumSroValidoException(String message) {
        super(message);
    }
}
