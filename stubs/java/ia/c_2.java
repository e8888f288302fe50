// Stand-in for Kotlin's Continuation: g() resumes it with a value, or with a failure as wa.q_2.
package ia;

import ga.f_2;

public interface c_2 {
    f_2 getContext();

    void g(Object result);
}
