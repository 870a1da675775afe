// Stand-in for IOServerInfo of the dk.opi.io OPC client library: the name of an OPC server.
package dk.opi.io;

public class IOServerInfo {

    private final String name;

    public IOServerInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
