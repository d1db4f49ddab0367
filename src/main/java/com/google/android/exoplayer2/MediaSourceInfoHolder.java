package com.google.android.exoplayer2;

/** Provides a {@link Timeline} and a uid. */
interface MediaSourceInfoHolder {

  /** Returns the uid. */
  Object getUid();

  /** Returns the timeline. */
  Timeline getTimeline();
}
