package com.example.nto.model;

/**
 * Two kinds of entry, by phone or by card.
 */
public enum EntryType {
    PHONE,
    CARD
}
