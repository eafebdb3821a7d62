// Stand-in for the Correios tracking service, which can't be reached from here: answers GET /CODIGO
// with the service's JSON, built from a data file whose lines are codigo;dataHora;descricao;cidade;uf.
// Start: java stubs/CorreiosStub.java PORTA stubs/eventos.txt (port 0: any free one); the first line
// printed is its base URL.
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class CorreiosStub {

    public static void main(String[] args) throws Exception {
        List<String[]> linhas = new ArrayList<>();
        for (String linha : Files.readAllLines(Path.of(args[1]), StandardCharsets.UTF_8)) {
            if (!linha.isBlank()) {
                linhas.add(linha.split(";", -1));
            }
        }
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        servidor.createContext("/", troca -> {
            String codigo = troca.getRequestURI().getPath().substring(1);
            List<String> eventos = new ArrayList<>();
            for (String[] campos : linhas) {
                if (campos[0].equals(codigo)) {
                    eventos.add("{\"descricao\":" + texto(campos[2]) + ",\"dtHrCriado\":" + texto(campos[1])
                            + ",\"unidade\":{\"endereco\":{\"cidade\":" + texto(campos[3]) + ",\"uf\":" + texto(campos[4]) + "}}}");
                }
            }
            String objeto = eventos.isEmpty()
                    ? "\"mensagem\":\"SRO-020: Objeto n\u00e3o encontrado na base de dados dos Correios.\""
                    : "\"eventos\":[" + String.join(",", eventos) + "]";
            byte[] corpo = ("{\"objetos\":[{\"codObjeto\":" + texto(codigo) + "," + objeto + "}]}").getBytes(StandardCharsets.UTF_8);
            troca.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            troca.sendResponseHeaders(200, corpo.length);
            try (OutputStream saida = troca.getResponseBody()) {
                saida.write(corpo);
            }
        });
        servidor.start();
        System.out.println("http://127.0.0.1:" + servidor.getAddress().getPort() + "/");
        System.out.flush();
    }

    private static String texto(String valor) {
        return "\"" + valor.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
