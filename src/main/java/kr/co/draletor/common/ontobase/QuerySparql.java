/*
 * Builds SPARQL text by gathering prefix lines and body lines separately, starting with owl, rdf
 * and rdfs prefixes. getQuery joins them so prefixes always come before the body, whatever order
 * the setters were called in.
 */
package kr.co.draletor.common.ontobase;

public class QuerySparql {
    private StringBuffer prefixes = new StringBuffer();
    private StringBuffer query = new StringBuffer();

    public QuerySparql() {
        this.prefixes.append("prefix owl: <http://www.w3.org/2002/07/owl#> ");
        this.prefixes.append("\n");
        this.prefixes.append("prefix rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#> ");
        this.prefixes.append("\n");
        this.prefixes.append("prefix rdfs: <http://www.w3.org/2000/01/rdf-schema#> ");
        this.prefixes.append("\n");
    }

    public void setPrefix(String prefix) {
        // The keyword is added only when "prefix" appears nowhere in the text, ignoring case; e.g.
        // "ex: <urn:x#>" becomes "prefix ex: <urn:x#>".
        if (prefix.toLowerCase().indexOf("prefix") == -1) {
            this.prefixes.append("prefix ");
        }

        this.prefixes.append(prefix);
        this.prefixes.append("\n");
    }

    public void setQuery(String element) {
        // Each element becomes its own tab-indented line; nothing is ever cleared, so a reused
        // instance keeps appending to the earlier body.
        this.query.append("\t");
        this.query.append(element);
        this.query.append("\n");
    }

    public String getQuery() {
        return this.prefixes.toString() + this.query.toString();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    public static void main(String[] args) {
    }
}
