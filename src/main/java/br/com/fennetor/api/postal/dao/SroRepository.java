/*
 * Defines a lookup returning SroRetornoInfo records for one identifier, reporting failures as
 * InfraException.
 */
package br.com.fennetor.api.postal.dao;

import br.com.fennetor.api.postal.InfraException;

import java.util.List;

public interface SroRepository {
    List<SroRetornoInfo> consultarSro(String identificador) throws InfraException;
}
