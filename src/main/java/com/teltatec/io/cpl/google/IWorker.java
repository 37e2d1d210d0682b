package com.teltatec.io.cpl.google;

import com.teltatec.io.cpl.google.request.Request;
import com.teltatec.io.cpl.google.response.Response;

/** Workers are specific objects that perform a unit of "work" for a specific {@link Request}. */
public interface IWorker {
  /**
   * Worker implements this as final; extend Worker and override per-capability methods instead.
   */
  Response doWork(Request request);
}
