/*
 * Command-line example that reads a base URL and a text of tracking codes from its two arguments,
 * keeps only the codes SroFactory accepts, and prints each one with its type description followed
 * by the events the tracking service returns for it. If no code in the text is valid, it prints
 * the factory's message instead of tracking anything.
 */
import br.com.fennetor.api.postal.NenhumSroValidoException;
import br.com.fennetor.api.postal.Sro;
import br.com.fennetor.api.postal.SroFactory;
import br.com.fennetor.api.postal.dao.CorreiosSroRepository;
import br.com.fennetor.api.postal.dao.SroRetornoInfo;

import java.util.List;

/**
 * Tracks the valid codes of a string: java -cp ... examples/Rastrear.java URL "CODIGOS"
 */
public class Rastrear {

    public static void main(String[] args) {
        CorreiosSroRepository repositorio = new CorreiosSroRepository(args[0]);
        try {
            for (Sro sro : new SroFactory().criarListaDescartarInvalidos(args[1])) {
                System.out.println(sro + " - " + sro.getTipo().getDescricao());
                // InfraException is not caught here, so the first lookup that fails ends the run,
                // even if later codes were fine.
                List<SroRetornoInfo> eventos = repositorio.consultarSro(sro);
                if (eventos.isEmpty()) {
                    System.out.println("    nenhum evento encontrado");
                }
                for (SroRetornoInfo evento : eventos) {
                    System.out.println("    " + evento.getDataHora() + "  " + evento.getLocal() + "  " + evento.getDescricao());
                }
            }
        } catch (NenhumSroValidoException e) {
            System.out.println(e.getMessage());
        }
    }
}
