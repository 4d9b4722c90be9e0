// Stand-in for the pull-to-refresh library's refresh listener (the library is not served by any registry here).
package e.a.a.a.a.a;

import android.view.View;

public interface b_2 {
	void a(View view);
}
