package com.dravator.basic.dao.model.models;

public class MediaDetailViewModel {
}
