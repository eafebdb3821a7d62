/*
 * Contract that turns one Sro query into a list of SroRetornoInfo records.
 */
package br.com.fennetor.api.postal;

import br.com.fennetor.api.postal.dao.SroRetornoInfo;

import java.util.List;

public interface SroRepository {


  /**
   * Callers are not forced to catch InfraException, because it extends RuntimeException.
   */
  public List<SroRetornoInfo> consultarSro(Sro dto) throws InfraException;
}
