package com.teltatec.io.cpl.google.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

/**
 * A generic {@link Exception} thrown by the Google Provisioner. All specific exceptions are an instance of this object
 * For the reason of needing to be serialized and deserialized, all constructor arguments must have an equivalent field
 * and getter method on the object. As a convention, if the object initially had a field called {@code filed} then the
 * getter should be called get{@code Field}. This applies also for boolean types.
 */
class ProvisionerException extends Exception {
    private static final long serialVersionUID = 5055457399126195993L;
    /**
     * Marker placed, with one space on each side, between the exception type text and the
     * thrower's own text, so the two portions can be told apart in the combined message.
     */
    protected static final String SEPARATOR = "[prov_exception_msg]";
    private final String message;
    private final String[] args;
    /**
     * Not constructor arguments: both start at 0 and change only through their setters, which a
     * JSON reader can also call.
     */
    private int remainingAttempts;
    private long suggestedMillisBeforeRetry;

    /**
     * Creates an instance of this {@link Exception}
     * 
     * @param message
     *            The error message
     * @param args
     *            Will apply to the arguments defined in message, using {@link String#format(String, Object...)}
     */
    @JsonCreator
    protected ProvisionerException(@JsonProperty("message") String message,
                                   @JsonProperty("args") String... args) {
        this.message = message;
        // The varargs array is kept as the same reference; null or empty args are accepted here.
        this.args = args;
    }

    /**
     * Method to build the error message. The first portion denotes the type of the provisioner exception, the second
     * portion denotes the exception message provided by the exception thrower
     * 
     * @param exceptionMsg
     *            A leading portion of the exception message
     * @param provisionerMsg
     *            An exception message about the exception
     * @return The combined error message
     */
    protected static String buildErrorMsg(String exceptionMsg, String provisionerMsg) {
        StringBuilder builder = new StringBuilder();
        builder.append(exceptionMsg);
        // A null or empty provisionerMsg yields exceptionMsg alone, with no separator. Example:
        // ("Service is Unavailable.", "busy") gives "Service is Unavailable. [prov_exception_msg]
        // busy".
        if (provisionerMsg != null && !provisionerMsg.isEmpty()) {
            builder.append(" ").append(SEPARATOR).append(" ").append(provisionerMsg);
        }
        return builder.toString();
    }

    @Override
    public String getMessage() {
        // Returns the formatted text, so logs and stack traces show the substituted arguments
        // rather than the raw template.
        return getFormattedMessage();
    }

    /**
     * This method will take the error message and apply the {@link Object#toString()} method to all of the argument members
     * msg being {@code Arg 1 was %s}, and {@code args[0]} being {@code "arg1"}. This method will return
     * {@code "Arg 1 was arg1"}
     * 
     * @return The formatted exception message
     */
    @JsonIgnore
    public String getFormattedMessage() {
        if (message == null) {
            // With no template nothing can be formatted, so the arguments are listed instead, e.g.
            // args {"a","b"} appear as "[a, b]".
            return "The exception contains no message but the arguments were " + Arrays.toString(args);
        }
        // message is the format string: every %s needs an entry in args or String.format throws,
        // and extra args are ignored.
        return String.format(message, (Object[]) args);
    }

    /**
     * This method will check if there are any remaining attempts left to retry the original action.
     * 
     * @return {@code true} if there are remaining retry attempts, {@code false} otherwise
     */
    @JsonIgnore
    public boolean isRetryable() {
        // The default of 0, or any negative count, means not retryable.
        return remainingAttempts > 0;
    }

    /**
     * @return The arguments that were passed
     */
    public Object[] getArgs() {
        // The stored array itself, not a copy; changing it changes later messages.
        return args;
    }

    /**
     * Retry attempts are a suggestion made by the {@link ProvisionerException} and not a guarantee.
     * 
     * @return The number of times the original action was/could be retried. Note that this is a suggestion and not a
     *         guarantee that it will work.
     */
    public int getRemainingAttempts() {
        return remainingAttempts;
    }

    /**
     * Sets the number of retry attempts for this {@link ProvisionerException}
     * 
     * @param remainingAttempts
     */
    public void setRemainingAttempts(int remainingAttempts) {
        this.remainingAttempts = remainingAttempts;
    }

    /**
     * @return The suggested time to wait before re attempting the action
     */
    public long getSuggestedMillisBeforeRetry() {
        return suggestedMillisBeforeRetry;
    }

    /**
     * Sets the milliseconds of suggested time before the connector should attempt, or re attempt, an action
     * 
     * @param suggestedMillisBeforeRetry
     */
    public void setSuggestedMillisBeforeRetry(long suggestedMillisBeforeRetry) {
        this.suggestedMillisBeforeRetry = suggestedMillisBeforeRetry;
    }
}
