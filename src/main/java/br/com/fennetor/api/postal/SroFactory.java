/*
 * Turns raw text into Sro objects. criar trims one code, checks its length, type prefix and shape
 * in that order, then splits it. criarListaDescartarInvalidos cuts a text on separators, keeps
 * each code criar accepts in input order, and throws only when none survive.
 */
package br.com.fennetor.api.postal;

import java.util.ArrayList;
import java.util.List;

public class SroFactory implements SroFactoryInterface {

    @Override
    public Sro criar(String codigo) throws SROInvalidoException {
        String sro = codigo.trim();
        if (sro.length() != 13) {
            throw new SROInvalidoException(sro + " nao tem 13 caracteres");
        }
        TipoSro tipo = TipoSro.obterPorCodigo(sro.substring(0, 2));
        if (tipo == null) {
            throw new SROInvalidoException(sro + " tem tipo desconhecido");
        }
        // The type is checked first, so a 13-character code with an unknown prefix reports the
        // type, not the shape.
        if (!sro.substring(2).matches("[0-9]{9}[A-Za-z]{2}")) {
            throw new SROInvalidoException(sro + " nao tem 9 digitos e 2 letras apos o tipo");
        }
        // Example: "DM180464317BR" gives tipo DM, numero "18046431", digito "7", pais "BR".
        return new Sro(tipo, sro.substring(2, 10), sro.substring(10, 11), sro.substring(11));
    }

    @Override
    public List<Sro> criarListaDescartarInvalidos(String codigos) throws NenhumSroValidoException {
        List<Sro> lista = new ArrayList<>();
        // A run of spaces, commas or semicolons is one separator. A leading separator yields an
        // empty first token, which criar rejects by length.
        for (String codigo : codigos.split("[\\s,;]+")) {
            try {
                lista.add(criar(codigo));
            } catch (SROInvalidoException e) {
                // descartado
            }
        }
        if (lista.isEmpty()) {
            throw new NenhumSroValidoException("Nenhum SRO valido em: " + codigos);
        }
        return lista;
    }
}
