package app.imageloader;

/**
 * FIFO takes the oldest entry first; LIFO takes the newest first.
 */
public enum QueueOrder {
  FIFO,
  LIFO
}
