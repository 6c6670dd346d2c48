// Stand-in for a bound service client: no network; see README.
package bound;

public class BoundServiceClient extends remote.RemoteServiceClient {}
