/*
 * Declares the ability to provide a container View, which may be null.
 */
package container

import android.view.View

/**
 * 可获取容器View的能力
 */
interface ContainerView {
    fun getContainerView(): View?
}
