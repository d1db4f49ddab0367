package com.angcyo.dsladapter.item

/**作为一个标识作用*/
interface ItemMarker
