// Stand-in for Room's multi-instance invalidation client: no IPC; see README.
package connection;

public class RoomInvalidationClient {}
