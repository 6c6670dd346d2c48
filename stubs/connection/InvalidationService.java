// Stand-in for Room's invalidation service interface: no IPC; see README.
package connection;

public interface InvalidationService extends android.os.IInterface {}
