/*
 * Checks that TipoSro.obterPorCodigo maps the prefix "SX" to the SX constant with its description,
 * and gives null for the unlisted "ZZ".
 */
package br.com.fennetor.api.postal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TipoSroTest {

    @Test
    public void obterPorCodigoAchaPrefixoConhecidoENuloParaDesconhecido() {
        assertEquals(TipoSro.SX, TipoSro.obterPorCodigo("SX"));
        assertEquals("SEDEX 10 ", TipoSro.obterPorCodigo("SX").getDescricao());
        assertNull(TipoSro.obterPorCodigo("ZZ"));
    }
}
