package app.radio.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface Refreshable extends SwipeRefreshLayout.OnRefreshListener {
}
