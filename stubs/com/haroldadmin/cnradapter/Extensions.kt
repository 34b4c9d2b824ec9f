// Stand-in for haroldadmin's NetworkResponseAdapter (not served by any registry here): its
// extension that yields the body of a successful response, else null. The code calls it as
// invoke().
package com.haroldadmin.cnradapter

operator fun <S : Any, E : Any> NetworkResponse<S, E>.invoke(): S? =
    if (this is NetworkResponse.Success) body else null
