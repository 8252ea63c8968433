/*
 * Stand-in for the ontology server's client: the real client classes cannot be had, so this
 * replacement covers only what this library calls.
 */
package com.tqk.ontobase.client;

/**
 * The query text does not parse as SPARQL.
 */
public class QuerySyntaxException
        extends Exception {
    public QuerySyntaxException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
