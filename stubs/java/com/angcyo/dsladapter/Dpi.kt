// Small replacement for DslAdapter (com.github.angcyo:DslAdapter), which no registry serves: the
// density as a whole number, for callers outside an object.
package com.angcyo.dsladapter

fun getDpi(any: Any? = null): Int = (any ?: Unit).dpi
