/*
 * Stand-in for the ontology server's client: the real client classes cannot be had, so this
 * replacement covers only what this library calls. It talks the SPARQL protocol, so any SPARQL
 * server (Fuseki in the tests) can play the ontology server.
 */
package com.tqk.ontobase.client.query;

import com.hp.hpl.jena.query.Query;
import com.hp.hpl.jena.query.QueryException;
import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.ResultSetFactory;
import com.hp.hpl.jena.query.Syntax;
import com.hp.hpl.jena.sparql.engine.http.QueryEngineHTTP;
import com.hp.hpl.jena.sparql.engine.http.QueryExceptionHTTP;
import com.hp.hpl.jena.sparql.resultset.SPARQLResult;
import com.tqk.ontobase.client.QuerySyntaxException;
import com.tqk.ontobase.msg.common.OntoException;

public class SparqlQuery {
    private String serviceURI = null;

    public SparqlQuery(String host, int port, String serviceName) {
        this.serviceURI = "http://" + host + ":" + port + "/" + serviceName + "/query";
    }

    /**
     * Checks the text with ARQ's extended syntax, sends it unchanged to the service and returns
     * the answer detached from the connection.
     */
    public SPARQLResult execute(String query) throws QuerySyntaxException, OntoException {
        Query parsed = null;
        try {
            parsed = QueryFactory.create(query, Syntax.syntaxARQ);
        } catch (QueryException ex) {
            throw new QuerySyntaxException(ex.getMessage(), ex);
        }

        QueryEngineHTTP exec = new QueryEngineHTTP(this.serviceURI, query);
        try {
            if (parsed.isSelectType()) {
                return new SPARQLResult(ResultSetFactory.copyResults(exec.execSelect()));
            }
            if (parsed.isAskType()) {
                return new SPARQLResult(exec.execAsk());
            }
            if (parsed.isConstructType()) {
                return new SPARQLResult(exec.execConstruct());
            }
            return new SPARQLResult(exec.execDescribe());
        } catch (QueryExceptionHTTP ex) {
            throw new OntoException(ex.getMessage(), ex);
        } finally {
            exec.close();
        }
    }
}
