package br.com.fennetor.api.postal;

import java.util.List;

public interface SroFactoryInterface {
    /**
     * Returns a Sro for a single code, or throws SROInvalidoException when the code is rejected.
     */
    Sro criar(String codigo) throws SROInvalidoException;

    /**
     * Builds a list from several codes, dropping invalid ones; throws NenhumSroValidoException
     * when none survive.
     */
    List<Sro> criarListaDescartarInvalidos(String codigos) throws NenhumSroValidoException;
}
