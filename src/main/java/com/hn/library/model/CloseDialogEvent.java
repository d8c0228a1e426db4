package com.hn.library.model;

/**
 * Posted by a page of the photo/video preview to close the preview dialog that holds it.
 */
public class CloseDialogEvent {
}
