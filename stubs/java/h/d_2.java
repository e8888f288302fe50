// Stand-in for the AppCompat activity that every screen extends, over the fragment host q_2.
package h;

import androidx.fragment.app.q_2;

public class d_2 extends q_2 {
}
