// Stand-in for Room's invalidation service stub: no IPC; see README.
package connection;

public class InvalidationServiceStub {
    public static int transactionId = 1;
}
