/*
 * Tests SroFactory through SroFactoryInterface. One test covers criar on a padded valid code and
 * on three rejected shapes. The others check that the list builder drops invalid entries, keeps
 * input order, and throws when nothing is valid.
 */
package br.com.fennetor.api.postal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;

public class SroFactoryTest {
    private SroFactoryInterface fabrica = new SroFactory();

    @Test
    public void criarDevolveCodigoInteiroERejeitaInvalidos() {
        // The surrounding spaces make the code 15 characters, so this passes only because criar
        // trims before checking the length.
        Sro sro = fabrica.criar(" DM180464317BR ");
        assertEquals("DM180464317BR", sro.toString());
        assertEquals("e-SEDEX ", sro.getTipo().getDescricao());
        // Each string fails a different check: the first has 12 characters, the second has the
        // unknown type ZZ, and the third has a letter among the digits.
        for (String invalido : new String[] {"DM18046431BR", "ZZ123456789BR", "DM1804A4317BR"}) {
            try {
                fabrica.criar(invalido);
                fail(invalido + " foi aceito");
            } catch (SROInvalidoException e) {
                // esperado
            }
        }
    }

    @Test
    public void criarListaDescartaInvalidosEMantemOrdem() {
        // Mixes ", " and "; " as separators; "XX1" is dropped for its length.
        List<Sro> lista = fabrica.criarListaDescartarInvalidos("DM180464317BR, XX1; SX123456789BR");
        assertEquals(2, lista.size());
        assertEquals("DM180464317BR", lista.get(0).toString());
        assertEquals("SX123456789BR", lista.get(1).toString());
    }

    @Test(expected = NenhumSroValidoException.class)
    public void criarListaSemNenhumValidoLancaExcecao() {
        fabrica.criarListaDescartarInvalidos("XX1 ZZ123456789BR");
    }
}
