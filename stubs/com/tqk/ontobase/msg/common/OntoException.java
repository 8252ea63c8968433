/*
 * Stand-in for the ontology server's client: the real client classes cannot be had, so this
 * replacement covers only what this library calls.
 */
package com.tqk.ontobase.msg.common;

/**
 * The server could not be reached or answered with an error.
 */
public class OntoException
        extends Exception {
    public OntoException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
