package br.com.fennetor.api.postal;

/**
 * One SRO tracking code split into its parts: service type, 8-digit number, check digit and country.
 */
public class Sro {
    private TipoSro tipo;
    private String numero;
    private String digito;
    private String pais;


    /**
     * No checks here; SroFactory.criar is what ensures numero has 8 digits, digito 1 and pais 2
     * letters.
     */
    public Sro(TipoSro tipo, String numero, String digito, String pais) {
        this.tipo = tipo;
        this.numero = numero;
        this.digito = digito;
        this.pais = pais;
    }

    public TipoSro getTipo() {
        return this.tipo;
    }

    /**
     * The 13-character code, with the type written as its code.
     */
    @Override
    public String toString() {
        return this.tipo.getCodigo() + this.numero + this.digito + this.pais;
    }
}
