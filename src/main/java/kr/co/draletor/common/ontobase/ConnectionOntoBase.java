/*
 * Wraps a SparqlQuery client bound to a host, port and service name, running query text and
 * reading a count from the first row of a result. executeQuery prints errors and returns null,
 * which getQueryCount turns into zero.
 */
package kr.co.draletor.common.ontobase;

import com.hp.hpl.jena.query.QuerySolution;
import com.hp.hpl.jena.query.ResultSet;
import com.hp.hpl.jena.sparql.resultset.SPARQLResult;
import com.tqk.ontobase.client.QuerySyntaxException;
import com.tqk.ontobase.client.query.SparqlQuery;
import com.tqk.ontobase.msg.common.OntoException;

public class ConnectionOntoBase {
    private String host = "localhost";
    private int port = 9999;
    private String serviceName = "defaultService";
    private SparqlQuery sparqlQuery = null;

    public ConnectionOntoBase(String host, int port, String serviceName) {
        this.host = host;
        this.port = port;
        this.serviceName = serviceName;

        this.sparqlQuery = new SparqlQuery(this.host, this.port, this.serviceName);
    }

    public String getServiceName() {
        return this.serviceName;
    }

    /**
     * Keeps the field's default service name, since none is given.
     */
    public ConnectionOntoBase(String host, int port) {
        this.host = host;
        this.port = port;

        this.sparqlQuery = new SparqlQuery(this.host, this.port, this.serviceName);
    }

    public SPARQLResult executeQuery(String query) {
        SPARQLResult result = null;
        try {
            result = this.sparqlQuery.execute(query);
        } catch (QuerySyntaxException ex) {
            System.out.println("Module ConnectionOntoBase");
            System.out.println(query);
            // A syntax error also prints the module name and the query text; both error kinds
            // leave result null.
            ex.printStackTrace();
        } catch (OntoException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public int getQueryCount(SPARQLResult result) {
        int cnt = 0;

        if ((result != null) && (result.isHasBeenSet())) {
            ResultSet rs = result.getResultSet();
            if ((rs != null) && (rs.hasNext())) {
                QuerySolution qs = rs.nextSolution();
                // Only the first solution is read, taking the variable named "?.1" and parsing its
                // lexical form as an int; a non-integer form throws NumberFormatException.
                cnt = Integer.parseInt(qs.getLiteral("?.1").getLexicalForm());
            }
        }

        return cnt;
    }
}
