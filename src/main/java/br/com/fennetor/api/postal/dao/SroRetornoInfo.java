/*
 * Holds one tracking event as lerEventos builds it. The fields are set only in the constructor and
 * read through getters.
 */
package br.com.fennetor.api.postal.dao;

import java.time.LocalDateTime;

/**
 * One tracking event of an object: when, where (cidade/uf) and what happened.
 */
public class SroRetornoInfo {
    private LocalDateTime dataHora;
    /**
     * Built as cidade + "/" + uf, for example "RIO DE JANEIRO/RJ".
     */
    private String local;
    private String descricao;


    public SroRetornoInfo(LocalDateTime dataHora, String local, String descricao) {
        this.dataHora = dataHora;
        this.local = local;
        this.descricao = descricao;
    }

    public LocalDateTime getDataHora() {
        return this.dataHora;
    }

    public String getLocal() {
        return this.local;
    }

    public String getDescricao() {
        return this.descricao;
    }
}
