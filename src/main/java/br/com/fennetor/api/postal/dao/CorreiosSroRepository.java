/*
 * Fetches tracking events over HTTP. Both consultarSro overloads end in the String one, which
 * sends a GET to the base URL with the code appended, requires status 200, parses the UTF-8 body
 * as JSON and passes it to lerEventos. Connection, status and parse failures all reach the caller
 * as InfraException.
 */
package br.com.fennetor.api.postal.dao;

import br.com.fennetor.api.postal.InfraException;
import br.com.fennetor.api.postal.Sro;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks up an object's tracking events on the Correios tracking service, whose base URL is given.
 */
public class CorreiosSroRepository implements SroRepository, br.com.fennetor.api.postal.SroRepository {
    private String urlBase;


    public CorreiosSroRepository(String urlBase) {
        this.urlBase = urlBase;
    }

    @Override
    public List<SroRetornoInfo> consultarSro(Sro dto) throws InfraException {
        // Sro.toString gives the full 13-character code, so both overloads query the same URL.
        return consultarSro(dto.toString());
    }

    /**
     * Events in the service's order; an object the service doesn't know gives an empty list.
     */
    @Override
    public List<SroRetornoInfo> consultarSro(String identificador) throws InfraException {
        try {
            HttpURLConnection conexao = (HttpURLConnection) new URL(this.urlBase + identificador).openConnection();
            if (conexao.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new InfraException();
            }
            try (Reader corpo = new InputStreamReader(conexao.getInputStream(), StandardCharsets.UTF_8)) {
                return lerEventos(JsonParser.parseReader(corpo).getAsJsonObject());
            }
        } catch (InfraException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            // resposta que nao e o JSON do servico, ou conexao que falha
            throw (InfraException) new InfraException().initCause(e);
        }
    }

    private List<SroRetornoInfo> lerEventos(JsonObject resposta) {
        List<SroRetornoInfo> eventos = new ArrayList<>();
        for (JsonElement objeto : resposta.getAsJsonArray("objetos")) {
            // An object the service doesn't know carries a message instead of "eventos", so it is
            // skipped rather than failing, which leaves the list empty.
            if (!objeto.getAsJsonObject().has("eventos")) {
                continue;
            }
            for (JsonElement elemento : objeto.getAsJsonObject().getAsJsonArray("eventos")) {
                JsonObject evento = elemento.getAsJsonObject();
                JsonObject endereco = evento.getAsJsonObject("unidade").getAsJsonObject("endereco");
                // A missing field or a dtHrCriado that is not an ISO local date-time throws a
                // runtime exception, which consultarSro turns into InfraException. The place is
                // built as cidade/uf, for example "CAMPINAS/SP".
                eventos.add(new SroRetornoInfo(LocalDateTime.parse(evento.get("dtHrCriado").getAsString()),
                        endereco.get("cidade").getAsString() + "/" + endereco.get("uf").getAsString(),
                        evento.get("descricao").getAsString()));
            }
        }
        return eventos;
    }
}
