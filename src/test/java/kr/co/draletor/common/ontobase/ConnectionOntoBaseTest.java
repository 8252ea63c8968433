/*
 * Serves a small in-memory dataset through an embedded Fuseki server on a free port. It then
 * queries that dataset with ConnectionOntoBase. It checks that a count query returns the number of
 * matching resources. It also checks that a malformed query and an unreachable server each give
 * null, and that counting null gives 0.
 */
package kr.co.draletor.common.ontobase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.net.ServerSocket;

import org.apache.jena.fuseki.EmbeddedFusekiServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.hp.hpl.jena.query.Dataset;
import com.hp.hpl.jena.query.DatasetFactory;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.vocabulary.RDF;

public class ConnectionOntoBaseTest {
    private static final String EX = "http://example.org/";
    private static int port;
    private static EmbeddedFusekiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Three resources are typed Person and one is typed City, so a Person count of 3 shows
        // that the type filter applied.
        Dataset dataset = DatasetFactory.createMem();
        Model model = dataset.getDefaultModel();
        for (int i = 0; i < 3; i++) {
            model.add(model.createResource(EX + "person" + i), RDF.type, model.createResource(EX + "Person"));
        }
        model.add(model.createResource(EX + "city"), RDF.type, model.createResource(EX + "City"));

        // freePort asks the operating system for an unused port by binding to port 0, then
        // releases it for the server.
        port = freePort();
        // The dataset is mounted at "/onto", which matches the service name passed to
        // ConnectionOntoBase.
        server = EmbeddedFusekiServer.create(port, dataset.asDatasetGraph(), "/onto");
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static int freePort() throws IOException {
        ServerSocket socket = new ServerSocket(0);
        int free = socket.getLocalPort();
        socket.close();
        return free;
    }

    @Test
    public void countsTheResourcesOfAClass() {
        QuerySparql query = new QuerySparql();
        // setPrefix prepends "prefix " to this text, and rdf is among the default prefixes, so
        // rdf:type resolves.
        query.setPrefix("ex: <" + EX + ">");
        // Each setQuery call appends one line, so these three calls build a single query.
        query.setQuery("select count(*) where {");
        query.setQuery("?s rdf:type ex:Person .");
        query.setQuery("}");

        ConnectionOntoBase conn = new ConnectionOntoBase("localhost", port, "onto");

        assertEquals(3, conn.getQueryCount(conn.executeQuery(query.getQuery())));
    }

    @Test
    public void failuresGiveNullAndCountZero() throws IOException {
        ConnectionOntoBase conn = new ConnectionOntoBase("localhost", port, "onto");

        assertNull(conn.executeQuery("select where { ?s"));
        // A second free port has no server behind it, so this exercises the unreachable-server
        // case.
        assertNull(new ConnectionOntoBase("localhost", freePort(), "onto").executeQuery("select * where { ?s ?p ?o }"));
        assertEquals(0, conn.getQueryCount(null));
    }
}
