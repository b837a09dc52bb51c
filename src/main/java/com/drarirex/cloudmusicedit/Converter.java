package com.drarirex.cloudmusicedit;

/**
 * Implementations take the upstream source and return a sink of downstream type.
 */
public interface Converter<Upstream, Downstream> {
  /**
   * Implement this method to convert the upstream type and return the new
   * converted downstream type.
   */
  Sink<Downstream> convert(Source<Upstream> upstream);
}
