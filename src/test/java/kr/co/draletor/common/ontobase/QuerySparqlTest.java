/*
 * Checks the text that QuerySparql assembles. The default owl, rdf and rdfs prefixes come first,
 * each ending in a space before the newline. Added prefixes follow in call order, then each query
 * line, indented by a tab.
 */
package kr.co.draletor.common.ontobase;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QuerySparqlTest {
    @Test
    public void prefixesThenTabIndentedLinesInCallOrder() {
        QuerySparql query = new QuerySparql();
        query.setPrefix("ex: <http://example.org/>");
        query.setPrefix("PREFIX foaf: <http://xmlns.com/foaf/0.1/>");
        query.setQuery("select ?s where {");
        query.setQuery("?s a ex:Person .");
        query.setQuery("}");

        // "ex: ..." gains the "prefix " keyword, while text already starting with "PREFIX" is kept
        // as given and not prefixed twice.
        assertEquals("prefix owl: <http://www.w3.org/2002/07/owl#> \n"
                + "prefix rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n"
                + "prefix rdfs: <http://www.w3.org/2000/01/rdf-schema#> \n"
                + "prefix ex: <http://example.org/>\n"
                + "PREFIX foaf: <http://xmlns.com/foaf/0.1/>\n"
                + "\tselect ?s where {\n"
                + "\t?s a ex:Person .\n"
                + "\t}\n", query.getQuery());
    }
}
