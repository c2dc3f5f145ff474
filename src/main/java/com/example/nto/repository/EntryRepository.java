/*
 * A Spring Data repository for entries. findAllEntryByLogin returns every entry with the given
 * login, or an empty list if there are none.
 */
package com.example.nto.repository;

import com.example.nto.model.entity.Entry;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface EntryRepository extends JpaRepository<Entry, Long> {

    List<Entry> findAllEntryByLogin(final String login);
}
