/*
 * An AndroidX ViewModel subclass that adds no state or methods of its own.
 */
package com.dravator.basic.dao.model.models;

public class MediaDetailViewModel extends androidx.lifecycle.ViewModel {
}
