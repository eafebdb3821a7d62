/*
 * Integration test of CorreiosSroRepository over real HTTP. Class setup launches CorreiosStub as a
 * separate Java process, reads the base URL it prints, and shares one repository among the tests;
 * teardown kills the process. The tests cover a known code through both interfaces, an unknown
 * code, and an unreachable server.
 */
package br.com.fennetor.api.postal.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.fennetor.api.postal.InfraException;
import br.com.fennetor.api.postal.SroFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs CorreiosSroRepository against the stand-in stubs/CorreiosStub.java, started on a free port.
 */
public class CorreiosSroRepositoryTest {
    private static Process stub;
    private static CorreiosSroRepository repositorio;

    @BeforeClass
    public static void iniciarStub() throws Exception {
        // Uses the running JVM's java launcher on the source file. Port "0" lets the system choose
        // a free port, and the inherited stderr shows the process's errors in the test output. The
        // relative paths need the project root as working directory.
        stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/CorreiosStub.java", "0",
                "stubs/eventos.txt").redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the process prints its URL, which happens only after its server has
        // started, so no test runs against a server that isn't listening yet.
        String url = new BufferedReader(new InputStreamReader(stub.getInputStream(), StandardCharsets.UTF_8)).readLine();
        repositorio = new CorreiosSroRepository(url);
    }

    @AfterClass
    public static void pararStub() {
        stub.destroy();
    }

    @Test
    public void consultarSroDevolveEventosEmOrdemPorAmbasInterfaces() {
        List<SroRetornoInfo> eventos = repositorio.consultarSro("DM180464317BR");
        // The expected count and values are the lines of stubs/eventos.txt for this code, in file
        // order.
        assertEquals(3, eventos.size());
        assertEquals(LocalDateTime.of(2026, 11, 28, 9, 12), eventos.get(0).getDataHora());
        assertEquals("CAMPINAS/SP", eventos.get(0).getLocal());
        assertEquals("Objeto postado", eventos.get(0).getDescricao());
        assertEquals("RIO DE JANEIRO/RJ", eventos.get(2).getLocal());
        // Assigning to this interface type makes the next call use the Sro overload, which must
        // return the same events.
        br.com.fennetor.api.postal.SroRepository porSro = repositorio;
        List<SroRetornoInfo> porDto = porSro.consultarSro(new SroFactory().criar("DM180464317BR"));
        assertEquals(3, porDto.size());
        assertEquals("Objeto entregue ao destinatário", porDto.get(2).getDescricao());
    }

    @Test
    public void consultarSroDesconhecidoDevolveListaVazia() {
        // The unknown code gets an object with a message and no events, so an empty list is
        // expected rather than an exception.
        assertTrue(repositorio.consultarSro("SX123456789BR").isEmpty());
    }

    @Test(expected = InfraException.class)
    public void consultarSroSemServicoLancaInfraException() throws Exception {
        int porta;
        // Binds a free port and releases it at once, so the connection below is most likely
        // refused, and the resulting IOException should surface as InfraException.
        try (ServerSocket socket = new ServerSocket(0)) {
            porta = socket.getLocalPort();
        }
        new CorreiosSroRepository("http://127.0.0.1:" + porta + "/").consultarSro("DM180464317BR");
    }
}
