/*
 * A checked exception that carries an integer status code and a required message. Both
 * constructors pass the message through Preconditions.checkNotEmpty, so a null or empty message is
 * rejected before the exception is built.
 */
package app.status;

import com.google.android.gms.common.internal.Preconditions;

public class StatusCodeException extends Exception {

  public final int statusCode;

  public StatusCodeException(String message, int statusCode) {
    super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
    this.statusCode = statusCode;
  }

  public StatusCodeException(String message, int statusCode, Throwable cause) {
    super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."), cause);
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }
}
